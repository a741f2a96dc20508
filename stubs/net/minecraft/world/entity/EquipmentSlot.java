// Minecraft 1.21.1 stand-in: in the order of the inventory's slots from 36 on.
package net.minecraft.world.entity;

public enum EquipmentSlot { FEET, LEGS, CHEST, HEAD, OFFHAND, MAINHAND }
