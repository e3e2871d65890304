// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;

/** A player, who keeps what they would see in seen and prints it, naming themselves. */
public class Player extends LivingEntity implements CommandSender {
    public final List<String> seen = new ArrayList<>();
    /** An op has the permission 9hp.admin. */
    public boolean op;
    private final String name;
    private final PersistentDataContainer data = new PersistentDataContainer();
    private final PlayerInventory inventory = new PlayerInventory();
    private final AttributeInstance maxHealth = new AttributeInstance(this);
    private double health = 20;

    public Player(String name) {
        super(EntityType.PLAYER, null);
        this.name = name;
    }

    public void show(String what) {
        seen.add(what);
        System.out.println("[" + name + "] " + what);
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        show("chat " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows op alone, unlike Bukkit, where permissions granted by default
        // or by attachment also hold for non-ops.
        return op;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public void setPlayerListName(String listName) {
        show("tab list " + listName);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return new World();
    }

    public Location getLocation() {
        return new Location(this);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
        show("health " + health);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Ignores which attribute is asked for and always gives max health.
        return maxHealth;
    }

    public void setGameMode(GameMode mode) {
        show("game mode " + mode);
    }
}
