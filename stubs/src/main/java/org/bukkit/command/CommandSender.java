package org.bukkit.command;

/**
 * Stand-in for whoever runs commands; as it is, the server console, an operator and so holding
 * every permission. A message is printed after the receiver's name.
 */
public class CommandSender {
    private final String name;
    private volatile boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
