/*
 * Memberless class; the userregister package declares a separate class with fields under this
 * name.
 */
package ru.galbevo.smart.mindbox.model.requests

class MobileApplicationInstallation
