package ru.galbevo.cinema.api.base.model;

import java.util.HashMap;
import java.util.List;

/**
 * Model of standard API error object returned on failure
 *
 */
public class ApiError {

    public InnerError error;

    public class InnerError {
        public String message;

        /**
         * Each key maps to a list of message strings.
         */
        public HashMap<String, List<String>> fields;
    }
}
