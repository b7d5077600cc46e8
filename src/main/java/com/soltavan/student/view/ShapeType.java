/*
 * The three shapes: triangle, rectangle and circle.
 */
package com.soltavan.student.view;

/**
 * 形状枚举。
 *
 */
public enum ShapeType {
	SHAPE_TRIANGLE, SHAPE_RECT, SHAPE_CIRCLE;
}
