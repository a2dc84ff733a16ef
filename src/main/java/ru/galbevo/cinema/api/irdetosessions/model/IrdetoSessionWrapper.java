package ru.galbevo.cinema.api.irdetosessions.model;

/**
 * Reply of the DRM session call (IrdetoSessions.getSession); no caller reads it yet.
 */
public class IrdetoSessionWrapper {
}
