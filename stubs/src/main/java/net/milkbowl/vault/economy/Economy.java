package net.milkbowl.vault.economy;

/** Stand-in for Vault's economy: the plug-in only declares a field of this type. */
public interface Economy {
}
