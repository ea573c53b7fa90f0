/*
 * Declares one enchantment through a Forge deferred register keyed by the mod id; the registry
 * object resolves only after the register is attached to the mod event bus and registration runs.
 */
package galremex.unbreakables;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class initEnchantments {

    public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, Unbreakables.MOD_ID);

    /**
     * The empty braces subclass the abstract Enchantment, which applies to any breakable item and
     * counts in every equipment slot.
     */
    public static final RegistryObject<Enchantment> ENCH_UNBREAK = ENCHANTS.register("unbreakable",
            () -> new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values()) {});
}
