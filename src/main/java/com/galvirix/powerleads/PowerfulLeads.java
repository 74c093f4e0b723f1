package com.galvirix.powerleads;

import com.galvirix.powerleads.config.ModConfig;
import com.galvirix.powerleads.registry.ModItems;
import com.galvirix.powerleads.render.PowerfulLeashedMobAccessor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It loads the config, registers the item and handles using the powerful lead on
 * an entity. ModConfig.INSTANCE must be loaded before the listener first runs.
 */
public class PowerfulLeads implements ModInitializer {
    // ID oficial do mod: encapsulado aqui, pois serve como namespace para qualquer recurso
    public static final String MOD_ID = "powerful-leads";

    // Logger do mod
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[powerful-leads] Forjando laços indestrutíveis...");

        // 1. Carregar configuração
        ModConfig.load();

        // 2. Registrar itens
        ModItems.registerModItems();

        // 3. Escutar por qualquer interação de Entidade usada por jogadores no mundo
        UseEntityCallback.EVENT.register((player, world, hand, entity, entityHitResult) -> {
            ItemStack stack = player.getItemInHand(hand);

            // Verificar se o item que ele está segurando é o nosso cordão poderoso
            if (stack.is(ModItems.POWERFUL_LEAD) && entity instanceof Mob mob) {

                // Ignorar se o mob já está preso a este jogador
                if (mob.getLeashHolder() == player) {
                    // Returning PASS leaves the click to other handlers instead of re-leashing a
                    // mob this player already holds.
                    return InteractionResult.PASS;
                }

                // Registry key in "namespace:path" form. Config entries must use exactly this form
                // to match.
                String entityId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();

                // Se o jogo já permite colocar a trela ou se a entidade
                // consta na lista extra da configuração, aplicamos o poder do cordão.
                boolean canLeashVanilla = mob.canBeLeashed();
                // Exact string comparison, so an id without its namespace never matches.
                boolean isAllowedInConfig = ModConfig.INSTANCE.extra_leashable_mobs.contains(entityId);

                if (canLeashVanilla || isAllowedInConfig) {
                    // Alterações feitas apenas no servidor
                    if (!world.isClientSide()) {
                        // The tag and the synced flag are both set. Only the flag drives physics
                        // and rendering.
                        mob.addTag("powerful_leashed"); // Tag que marca a entidade como presa pelo cordão poderoso
                        ((PowerfulLeashedMobAccessor) mob).powerfulLeads$setPowerfulLeashed(true);
                        mob.setLeashedTo(player, true);

                        // Consome o cordão apenas fora do modo criativo
                        if (!player.getAbilities().instabuild) {
                            // One lead is consumed per attach. In creative mode the stack is left
                            // untouched.
                            stack.shrink(1);
                        }
                    }

                    // SUCCESS no cliente, SUCCESS_SERVER no servidor
                    return world.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
                }
            }
            return InteractionResult.PASS; // Caso contrário, segue a interação normal
        });
    }

    /**
     * Cria um Identifier no namespace do mod.
     */
    public static Identifier id(String path) {
        // For example, id("powerful_lead") gives powerful-leads:powerful_lead.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
