/*
 * An empty class with no members or behaviour.
 */
package com.ralbetec.jalnoren.magichouse.particle;

public class Test {
}
