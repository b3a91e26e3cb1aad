/*
 * Prints title and message to standard output while show is true.
 */
package com.synero.lot.android.utils;

public class MyUseLog {

	private static boolean show = true;

	public static void log(String title,String msg) {

		if(show)
		{
			System.out.println(title+"--:"+msg);
		}

	}
}
