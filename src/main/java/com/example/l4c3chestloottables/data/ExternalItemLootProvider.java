/*
 * Generates chest loot table JSON files during data generation from a fixed, in-code list of chest
 * definitions. Each ChestLootTable becomes one JSON object with a single pool: its roll range goes
 * into the pool, and each LootDrop becomes a weighted item entry carrying a count function plus,
 * when present, a custom-data function. The run method builds every table and hands each one to
 * the cached output to be written, then returns a future that joins all the writes.
 */
package com.example.l4c3chestloottables.data;

import com.example.l4c3chestloottables.chest.LootDrop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class ExternalItemLootProvider implements DataProvider {
    /**
     * Every id here is parsed eagerly when the class loads, so a malformed id string fails class
     * initialization rather than a single write. Item ids from other namespaces are only written
     * into the JSON as names, so their items are resolved when the game loads the tables, not
     * here. Each table's own id decides its output file, so two entries sharing an id would target
     * the same path.
     */
    private static final List<ChestLootTable> CHESTS = List.of(
            new ChestLootTable(ResourceLocation.parse("l4c3chestloottables:chests/village"), 4, 6, List.of(
                    new LootDrop(ResourceLocation.parse("minecraft:rotten_flesh"), new CompoundTag(), 2, 5, 50),
                    new LootDrop(ResourceLocation.parse("minecraft:bread"), new CompoundTag(), 1, 2, 30),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:bandages"), new CompoundTag(), 1, 2, 20),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:panacea_pills"), new CompoundTag(), 1, 1, 10),
                    LootDrop.ammo("tacz:9mm", 1, 10, 10),
                    LootDrop.grenade("lrtactical:flash_grenade", 1, 5),
                    LootDrop.grenade("lrtactical:m67", 1, 5),
                    LootDrop.grenade("lrtactical:molotov", 1, 5),
                    LootDrop.weapon("tacz:glock_17", 1, 2),
                    LootDrop.melee("lrtactical:dagger", 1, 1),
                    LootDrop.weapon("tacz:hk_mp5a5", 1, 1))),
            new ChestLootTable(ResourceLocation.parse("l4c3chestloottables:chests/medic"), 4, 6, List.of(
                    new LootDrop(ResourceLocation.parse("minecraft:rotten_flesh"), new CompoundTag(), 2, 8, 50),
                    new LootDrop(ResourceLocation.parse("minecraft:pumpkin_pie"), new CompoundTag(), 1, 2, 20),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:bandages"), new CompoundTag(), 1, 3, 20),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:panacea_pills"), new CompoundTag(), 1, 2, 15),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:adrenaline_syringe"), new CompoundTag(), 1, 2, 10),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:medkit"), new CompoundTag(), 1, 1, 5))),
            new ChestLootTable(ResourceLocation.parse("l4c3chestloottables:chests/city"), 4, 6, List.of(
                    new LootDrop(ResourceLocation.parse("minecraft:rotten_flesh"), new CompoundTag(), 2, 10, 50),
                    new LootDrop(ResourceLocation.parse("minecraft:cookie"), new CompoundTag(), 1, 2, 20),
                    new LootDrop(ResourceLocation.parse("marbledsfirstaid:bandaid"), new CompoundTag(), 1, 3, 20),
                    LootDrop.ammo("tacz:762x39", 1, 8, 10),
                    LootDrop.ammo("tacz:556x45", 1, 8, 10),
                    LootDrop.ammo("tacz:12g", 1, 8, 10),
                    new LootDrop(ResourceLocation.parse("minecraft:leather_helmet"), new CompoundTag(), 1, 1, 7),
                    new LootDrop(ResourceLocation.parse("minecraft:leather_boots"), new CompoundTag(), 1, 1, 7),
                    new LootDrop(ResourceLocation.parse("minecraft:leather_chestplate"), new CompoundTag(), 1, 1, 3),
                    new LootDrop(ResourceLocation.parse("minecraft:leather_leggings"), new CompoundTag(), 1, 1, 3),
                    LootDrop.grenade("lrtactical:flash_grenade", 1, 3),
                    LootDrop.grenade("lrtactical:m67", 1, 3),
                    LootDrop.grenade("lrtactical:molotov", 1, 3),
                    LootDrop.ammo("tacz:40mm", 1, 1, 2),
                    LootDrop.weapon("tacz:p90", 1, 1))),
            new ChestLootTable(ResourceLocation.parse("l4c3chestloottables:chests/ammo"), 6, 12, List.of(
                    LootDrop.ammo("tacz:9mm", 1, 10, 12),
                    LootDrop.ammo("tacz:762x39", 1, 10, 10),
                    LootDrop.ammo("tacz:556x45", 1, 10, 10),
                    LootDrop.ammo("tacz:12g", 1, 10, 10),
                    LootDrop.ammo("tacz:40mm", 1, 3, 2),
                    LootDrop.ammo("tacz:rpg_rocket", 1, 3, 2),
                    LootDrop.ammo("tacz:308", 1, 12, 2))),
            new ChestLootTable(ResourceLocation.parse("l4c3chestloottables:chests/market"), 3, 4, List.of(
                    new LootDrop(ResourceLocation.parse("minecraft:cookie"), new CompoundTag(), 1, 5, 50),
                    new LootDrop(ResourceLocation.parse("minecraft:honey_bottle"), new CompoundTag(), 1, 3, 50),
                    new LootDrop(ResourceLocation.parse("minecraft:beetroot"), new CompoundTag(), 1, 5, 50),
                    new LootDrop(ResourceLocation.parse("minecraft:bread"), new CompoundTag(), 1, 3, 30),
                    new LootDrop(ResourceLocation.parse("minecraft:golden_apple"), new CompoundTag(), 1, 2, 10),
                    LootDrop.melee("lrtactical:baseball_bat", 1, 1))),
            new ChestLootTable(ResourceLocation.parse("l4c3chestloottables:chests/weapon"), 1, 5, List.of(
                    LootDrop.weapon("tacz:ak47", 1, 50),
                    LootDrop.weapon("tacz:m4a1", 1, 50),
                    LootDrop.weapon("tacz:m1014", 1, 50),
                    LootDrop.weapon("tacz:fn_evolys", 1, 5),
                    LootDrop.weapon("tacz:rpg7", 1, 2),
                    LootDrop.weapon("tacz:m320", 1, 2),
                    LootDrop.weapon("tacz:minigun", 1, 1))));

    /**
     * Built once per provider and reused for every table; it turns a table id into the file path
     * under the loot table registry directory.
     */
    private final PackOutput.PathProvider pathProvider;

    public ExternalItemLootProvider(PackOutput output) {
        this.pathProvider = output.createRegistryElementsPathProvider(Registries.LOOT_TABLE);
    }

    /**
     * Emits exactly one pool per table, so all drops compete in the same weighted draw on every
     * roll. The pool's rolls value is written as a plain number when both ends match, otherwise as
     * a min/max object. For example, village (4, 6) gives {"min":4,"max":6}, while a table
     * declared with (5, 5) would give just 5.
     */
    private static JsonObject createLootTable(ChestLootTable chest) {
        JsonObject root = new JsonObject();
        root.addProperty("type", "minecraft:chest");
        JsonArray pools = new JsonArray();
        JsonObject pool = new JsonObject();

        if (chest.minRolls() == chest.maxRolls()) {
            pool.addProperty("rolls", chest.minRolls);
        } else {
            JsonObject rolls = new JsonObject();
            rolls.addProperty("min", chest.minRolls());
            rolls.addProperty("max", chest.maxRolls());
            pool.add("rolls", rolls);
        }

        JsonArray entries = new JsonArray();
        // Entries keep the order of the drops list, so the generated JSON is stable between runs
        // and only changes when the list itself does.
        chest.drops().forEach(drop -> entries.add(createDrop(drop)));
        pool.add("entries", entries);
        pools.add(pool);
        root.add("pools", pools);
        return root;
    }

    /**
     * Each drop becomes an item entry whose name is the full namespaced id string. Its weight is
     * relative to the other entries in the same pool, not a percentage.
     */
    private static JsonObject createDrop(LootDrop drop) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", drop.itemId().toString());
        entry.addProperty("weight", drop.weight());

        JsonArray functions = new JsonArray();
        // The count function is always added first, and the custom-data function follows it only
        // for a non-empty tag. Every drop built here with a fresh, empty CompoundTag therefore
        // gets a single set_count function.
        functions.add(createCountFunction(drop));
        if (!drop.customData().isEmpty()) {
            functions.add(createCustomDataFunction(drop));
        }
        entry.add("functions", functions);
        return entry;
    }

    /**
     * Uses the same scalar-or-range rule as the pool rolls. For example, (1, 1) is written as
     * count 1, and (2, 5) is written as {"min":2,"max":5}, so the stack size is chosen within that
     * range each time the entry drops.
     */
    private static JsonObject createCountFunction(LootDrop drop) {
        JsonObject function = new JsonObject();
        function.addProperty("function", "minecraft:set_count");
        if (drop.minCount() == drop.maxCount()) {
            function.addProperty("count", drop.minCount());
        } else {
            JsonObject count = new JsonObject();
            count.addProperty("min", drop.minCount());
            count.addProperty("max", drop.maxCount());
            function.add("count", count);
        }
        return function;
    }

    /**
     * Attaches the drop's tag as the custom_data component through set_components. The tag is
     * stored as its string form rather than as nested JSON, so the value written is the tag's own
     * text rendering.
     */
    private static JsonObject createCustomDataFunction(LootDrop drop) {
        JsonObject function = new JsonObject();
        function.addProperty("function", "minecraft:set_components");
        JsonObject components = new JsonObject();
        components.addProperty("minecraft:custom_data", drop.customData().toString());
        function.add("components", components);
        return function;
    }

    @Override
    public String getName() {
        // This label identifies the provider in data generator output, and it should differ from
        // the names of other providers in the same run.
        return "Custom Zombies External Item Loot Tables";
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Builds and saves each table independently, pairing the JSON with the path derived from
        // that table's id. saveStable writes through the cached output, so unchanged content is
        // not rewritten. allOf completes only after every save finishes, and it completes
        // exceptionally if any one of them fails.
        return CompletableFuture.allOf(CHESTS.stream()
                .map(chest -> DataProvider.saveStable(output, createLootTable(chest), pathProvider.json(chest.id)))
                .toArray(CompletableFuture[]::new));
    }

    /**
     * Holds one chest definition in roll-range order: the minimum comes before the maximum, and
     * equal values collapse to a single number in the JSON.
     */
    private record ChestLootTable(ResourceLocation id, int minRolls, int maxRolls, List<LootDrop> drops) {
    }
}
