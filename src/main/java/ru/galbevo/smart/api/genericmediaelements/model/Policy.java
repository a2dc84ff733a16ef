package ru.galbevo.smart.api.genericmediaelements.model;

import java.io.Serializable;

/**
 * One way an element is offered; the type names it ("FreePolicy", "RentalPolicy", ...).
 */
public class Policy implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
