/*
 * Error payload model: an overall message plus a list of messages for each field name.
 */
package ru.galbevo.smart.api.base.model;

import java.util.HashMap;
import java.util.List;

public class ApiError {
	public InnerError error;

	public class InnerError {
		public String message;
		public HashMap<String, List<String>> fields;
	}
}
