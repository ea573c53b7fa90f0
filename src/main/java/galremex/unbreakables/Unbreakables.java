/*
 * Forge mod entry point that hooks the mod's enchantment register onto the mod event bus and this
 * instance onto the Forge event bus, so anvil repair events reach onAnvil. When a server player
 * takes an anvil result carrying ENCH_UNBREAK, the stack gets the Unbreakable tag, has m_41721_
 * called with 0, and loses that enchantment plus two others.
 */
package galremex.unbreakables;

import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Unbreakables.MOD_ID)
public class Unbreakables {

    public static final String MOD_ID = "unbreakables";

    public Unbreakables()
    {
        // Registration happens in the constructor so the deferred entries exist before the mod bus
        // fires its registry events.
        initEnchantments.ENCHANTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Without this, onAnvil receives no events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAnvil(AnvilRepairEvent event) {
        // Non-server player entities are skipped, so the stack is changed only on the logical
        // server.
        if (!(event.getEntity() instanceof ServerPlayer)) return;

        ItemStack itemStack = event.getItemResult();

        int enchLevel = EnchantmentHelper.m_44843_(initEnchantments.ENCH_UNBREAK.get(), itemStack);
        // A zero level means the enchantment is absent, so other anvil results pass through
        // untouched.
        if (enchLevel != 0) {
            itemStack.m_41784_().m_128379_("Unbreakable", true);
            itemStack.m_41721_(0);  // ResetDamage

            // Remove all Unbreaking and Mending enchants from the item
            Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(itemStack);
            // The enchantment itself is removed, so it is consumed once the tag is set; removing
            // an absent key does nothing.
            enchants.remove(initEnchantments.ENCH_UNBREAK.get());
            enchants.remove(Enchantments.f_44986_);
            enchants.remove(Enchantments.f_44962_);
            // The trimmed map is written back through m_44865_.
            EnchantmentHelper.m_44865_(enchants, itemStack);
        }
    }
}
