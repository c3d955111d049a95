/*
 * Describes one weighted loot entry as an item id, custom data naming a variant, a count range and
 * a weight; four factories fill in the item and the data key, then share withId.
 */
package com.example.l4c3chestloottables.chest;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public record LootDrop(ResourceLocation itemId, CompoundTag customData, int minCount, int maxCount, int weight) {
    public static LootDrop ammo(String ammoId, int minCount, int maxCount, int weight) {
        return withId("tacz:ammo", "AmmoId", ammoId, minCount, maxCount, weight);
    }

    /**
     * Weapon, grenade and melee pass count as both bounds, so weapon("tacz:glock_17", 1, 2) always
     * yields exactly one item at weight 2.
     */
    public static LootDrop weapon(String gunId, int count, int weight) {
        return withId("tacz:modern_kinetic_gun", "GunId", gunId, count, count, weight);
    }

    public static LootDrop grenade(String throwableId, int count, int weight) {
        return withId("lrtactical:throwable", "ThrowableId", throwableId, count, count, weight);
    }

    public static LootDrop melee(String meleeId, int count, int weight) {
        return withId("lrtactical:melee", "MeleeWeaponId", meleeId, count, count, weight);
    }

    private static LootDrop withId(String itemId, String key, String id, int minCount, int maxCount, int weight) {
        CompoundTag customData = new CompoundTag();
        customData.putString(key, id);
        return new LootDrop(ResourceLocation.parse(itemId), customData, minCount, maxCount, weight);
    }
}
