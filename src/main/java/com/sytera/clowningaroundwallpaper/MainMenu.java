/*
 * Empty class with no fields or methods.
 */
package com.sytera.clowningaroundwallpaper;

public class MainMenu{
}
