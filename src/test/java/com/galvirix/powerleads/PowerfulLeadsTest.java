/*
 * Drives the mod through the stub game. start() deletes the config and runs the mod's main
 * entrypoints through Loader, which must write the default config. Each test then goes through the
 * use-entity event, one leash tick, save and load, or render-state extraction. The casts to
 * PowerfulLeashedMobAccessor succeed only once mixins have been woven into the stub Mob, which
 * Loader's premain agent does, so the tests need it attached. JUnit builds a fresh instance per
 * test, so each test gets its own level, player and five-lead stack.
 */
package com.galvirix.powerleads;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import com.galvirix.powerleads.config.ModConfig;
import com.galvirix.powerleads.registry.ModItems;
import com.galvirix.powerleads.render.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.Loader;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;

class PowerfulLeadsTest {
    static final Path CONFIG = Path.of("config/powerful-leads.json");
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);
    final ItemStack leads = new ItemStack(ModItems.POWERFUL_LEAD, 5);

    @BeforeAll
    static void start() throws Exception {
        // Deleting first makes start-up take the file-absent branch, so the written default can be
        // compared exactly.
        Files.deleteIfExists(CONFIG);
        Loader.main(new String[0]);
        assertEquals("{\"extra_leashable_mobs\":[]}", Files.readString(CONFIG));
    }

    /**
     * Puts the shared stack in the main hand and fires the use-entity event with a null hit
     * result; the result is the first non-PASS listener answer.
     */
    InteractionResult use(Mob mob) {
        player.setItemInHand(InteractionHand.MAIN_HAND, leads);
        return UseEntityCallback.EVENT.invoker().interact(player, mob.level(), InteractionHand.MAIN_HAND, mob, null);
    }

    /**
     * Leashes to the player and sets the flag directly, without the event, so the tick, save and
     * render tests do not depend on the use path.
     */
    Mob pig(boolean powerful) {
        Mob pig = new Mob(EntityType.PIG, level);
        pig.setLeashedTo(player, true);
        ((PowerfulLeashedMobAccessor) pig).powerfulLeads$setPowerfulLeashed(powerful);
        return pig;
    }

    static boolean powerful(Mob mob) {
        return ((PowerfulLeashedMobAccessor) mob).powerfulLeads$isPowerfulLeashed();
    }

    @Test
    void startRegistersTheLeadInTheToolsTab() {
        assertEquals(PowerfulLeads.id("powerful_lead"), BuiltInRegistries.ITEM.getKey(ModItems.POWERFUL_LEAD));
        List<Item> tab = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().accept(tab::add);
        assertEquals(List.of(ModItems.POWERFUL_LEAD), tab);
    }

    @Test
    void leashesVanillaAndConfigListedMobs() throws Exception {
        Mob pig = new Mob(EntityType.PIG, level);
        assertEquals(SUCCESS_SERVER, use(pig));
        // addTag returning false shows the tag was already there, so a powerful leash must also
        // add the "powerful_leashed" tag.
        assertTrue(pig.getLeashHolder() == player && !pig.addTag("powerful_leashed") && powerful(pig));
        // A second use on a pig that is already leashed must pass.
        assertEquals(PASS, use(pig));
        for (String id : List.of("minecraft:villager", "villager")) {
            Files.writeString(CONFIG, "{\"extra_leashable_mobs\": [\"" + id + "\"]}");
            ModConfig.load();
            // Only the namespaced id makes a villager leashable; the bare "villager" entry is
            // expected to pass.
            assertEquals(id.contains(":") ? SUCCESS_SERVER : PASS, use(new Mob(EntityType.VILLAGER, level)));
        }
        player.getAbilities().instabuild = true;
        use(new Mob(EntityType.PIG, level));
        // Five leads, minus one for the pig and one for the namespaced villager, leave 3; the use
        // in creative mode takes none.
        assertEquals(3, leads.getCount());
        Mob seen = new Mob(EntityType.PIG, new Level(true));
        assertEquals(SUCCESS, use(seen));
        // On a client-side level the use reports SUCCESS but leashes nothing and sets no flag.
        assertTrue(seen.getLeashHolder() == null && !powerful(seen));
    }

    /**
     * Places the mob at (0, y, z) against a holder at the origin, runs one leash tick and returns
     * the velocity the tick left.
     */
    Vec3 tick(Mob mob, double y, double z) {
        mob.setPos(new Vec3(0, y, z));
        Leashable.tickLeash(level, mob);
        return mob.getDeltaMovement();
    }

    @Test
    void powerfulLeashPullsInsteadOfSnapping() {
        Mob pig = pig(true), ordinary = pig(false);
        Vec3 pull = tick(pig, -1, 5);
        // At a distance of about 5.1 the pull is expected to be 0.15 upward plus 0.25 toward the
        // player along z.
        assertTrue(pull.y == 0.15 && Math.abs(pull.z + 0.25) < 1e-9);
        // At distance 3 the very same velocity object comes back, so no pull is applied that
        // close.
        assertSame(pull, tick(pig, 0, 3));
        // At distance 100 the z pull is 0.65, and the leash must still hold where an ordinary one
        // drops past 10.
        assertEquals(-0.65, tick(pig, 0, 100).z, 1e-9);
        tick(ordinary, 0, 11);
        assertTrue(pig.getLeashHolder() == player && ordinary.getLeashHolder() == null);
        pig.setLeashedTo(new Player(new ServerLevel()), true);
        // A holder in a different level leaves the velocity untouched, even at distance 100.
        assertSame(pig.getDeltaMovement(), tick(pig, 0, 100));
        pig.setLeashedTo(new Player(level) { public boolean isAlive() { return false; } }, true);
        // A dead holder still releases a powerful leash.
        tick(pig, 0, 3);
        assertNull(pig.getLeashHolder());
    }

    @Test
    void powerfulFlagIsSavedAndClearedWithTheLeash() {
        Mob pig = pig(true), villager = new Mob(EntityType.VILLAGER, level);
        ValueOutput saved = new ValueOutput();
        pig.addAdditionalSaveData(saved);
        // The flag saved by the pig is read into a villager, which must then report the flag and
        // accept a leash although its type is not leashable.
        villager.readAdditionalSaveData(saved);
        assertTrue(powerful(villager) && villager.canBeLeashed());
        pig.dropLeash();
        // Dropping the leash must clear the flag.
        assertFalse(powerful(pig));
    }

    @Test
    void renderTagsTheLeashStateOfPowerfulLeashes() {
        for (boolean powerful : new boolean[] {true, false}) {
            EntityRenderState state = new EntityRenderState();
            new EntityRenderer<>().extractRenderState(pig(powerful), state, 0);
            // Both values are checked, so false has to be stored explicitly; a missing entry would
            // give null and fail.
            assertEquals(powerful, state.leashStates.get(0).getData(PowerfulLeadsRenderData.POWERFUL_LEASH));
        }
    }
}
