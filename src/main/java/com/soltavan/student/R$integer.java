/*
 * Holds one named int constant, abc_max_action_buttons, set to 2131296256.
 */
package com.soltavan.student;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131296256;
}
