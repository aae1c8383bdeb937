// Stand-in.
package net.createmod.catnip.math;
public enum Pointing { DOWN }
