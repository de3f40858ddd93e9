package co.torravel.mivemex.patient.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * The relationships block of a patient resource. The app reads none of its links.
 */
public class PatientRelationships extends RestRelationships {
}
