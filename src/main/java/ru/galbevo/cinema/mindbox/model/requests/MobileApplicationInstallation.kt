/*
 * Has no fields. The user-register request uses the same-named class from its own package.
 */
package ru.galbevo.cinema.mindbox.model.requests

class MobileApplicationInstallation()
