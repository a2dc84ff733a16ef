package ru.galbevo.smart.api.irdetosessions.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.api.models.session.Session;

/**
 * The irdeto_sessions answer: the DRM session under its "irdeto_session" key.
 */
public class IrdetoSessionWrapper {

    @SerializedName("irdeto_session")
    public Session session;
}
