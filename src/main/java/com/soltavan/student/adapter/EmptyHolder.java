/*
 * Declares an empty package-private final class with no members.
 */
package com.soltavan.student.adapter;

final class EmptyHolder {

}
