/*
 * Declares the mod id that namespaces the plugin's config keys and tooltip id.
 */
package com.bridatix.jadesophbackpacks;

import net.neoforged.fml.common.Mod;

@Mod(JadeSophBackpacks.MOD_ID)
public final class JadeSophBackpacks {
    public static final String MOD_ID = "jade_sophisticated_backpacks";
}
