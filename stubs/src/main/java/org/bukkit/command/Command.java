package org.bukkit.command;

/** Stand-in for a server command: its name. */
public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
