/*
 * Holds one named int constant, china_city, whose value is 2131034112.
 */
package com.soltavan.student;

public final class R$raw {
    public static final int china_city = 2131034112;
}
