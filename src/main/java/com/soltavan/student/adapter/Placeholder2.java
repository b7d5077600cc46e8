/*
 * Empty package-private class that declares no fields, constructors or methods.
 */
package com.soltavan.student.adapter;

class Placeholder2 {
}
