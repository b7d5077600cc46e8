/*
 * Keeps a process-wide list of Handlers and sends each one the same empty message code, in the
 * order they were registered. Handlers are never removed, and a Handler registered twice receives
 * each message twice.
 */
package com.soltavan.student.util;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {

	private static List<Handler> handlers = new ArrayList<Handler>();
	
	public static void broadcastMessage(int what){
		for(Handler h : handlers){
			h.sendEmptyMessage(what);
		}
	}
	
	public static void registerHandler(Handler handler){
		handlers.add(handler);
	}
}
