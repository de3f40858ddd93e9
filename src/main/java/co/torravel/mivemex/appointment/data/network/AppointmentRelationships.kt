/*
 * Empty relationships type that fills the relationships slot of every appointment REST element.
 */
package co.torravel.mivemex.appointment.data.network

import co.torravel.mivemex.util.restclient.response.RestRelationships

object AppointmentRelationships : RestRelationships()
