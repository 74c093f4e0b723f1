/*
 * Gives every Mob a synced boolean that marks it as held by a powerful lead, and exposes it
 * through PowerfulLeashedMobAccessor. The value starts false. It is saved to and loaded from the
 * mob's save data as "PowerfulLeashed", and the server clears it when the leash is removed. While
 * it is set, canBeLeashed reports true, and the leash and render mixins read it.
 */
package com.galvirix.powerleads.mixin;

import com.galvirix.powerleads.render.PowerfulLeashedMobAccessor;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobEntityDataMixin implements PowerfulLeashedMobAccessor {

    /**
     * It is declared on Mob so that all mob subclasses share one data slot, allocated once when
     * the class loads.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> POWERFUL_LEADS$LEASHED =
            SynchedEntityData.defineId(Mob.class, EntityDataSerializers.BOOLEAN);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void powerfulLeads$defineData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        // The entry has to be defined for every mob before the get and set calls below touch it.
        builder.define(POWERFUL_LEADS$LEASHED, false);
    }

    @Inject(method = "onLeashRemoved", at = @At("TAIL"))
    private void powerfulLeads$resetOnUnleash(CallbackInfo ci) {
        Mob self = (Mob) (Object) this;
        // Only the server clears the flag; clients receive the change through entity data sync.
        if (!self.level().isClientSide()) {
            self.getEntityData().set(POWERFUL_LEADS$LEASHED, false);
        }
    }

    @Override
    public boolean powerfulLeads$isPowerfulLeashed() {
        Mob self = (Mob) (Object) this;
        return self.getEntityData().get(POWERFUL_LEADS$LEASHED);
    }

    @Override
    public void powerfulLeads$setPowerfulLeashed(boolean value) {
        Mob self = (Mob) (Object) this;
        self.getEntityData().set(POWERFUL_LEADS$LEASHED, value);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void powerfulLeads$saveData(ValueOutput output, CallbackInfo ci) {
        output.putBoolean("PowerfulLeashed", this.powerfulLeads$isPowerfulLeashed());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void powerfulLeads$readData(ValueInput input, CallbackInfo ci) {
        // A save without the key loads as false, so mobs leashed earlier come back with an
        // ordinary leash.
        this.powerfulLeads$setPowerfulLeashed(input.getBooleanOr("PowerfulLeashed", false));
    }

    @Inject(method = "canBeLeashed", at = @At("HEAD"), cancellable = true)
    private void powerfulLeads$forceCanBeLeashed(CallbackInfoReturnable<Boolean> cir) {
        // While the flag is set, this returns true before the vanilla check runs. Otherwise the
        // vanilla result stands.
        if (this.powerfulLeads$isPowerfulLeashed()) {
            cir.setReturnValue(true);
        }
    }
}
