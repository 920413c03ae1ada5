package org.black_ixx.playerpoints;

/** Stand-in for the PlayerPoints plug-in: the plug-in only declares a field of this type. */
public class PlayerPoints {
}
