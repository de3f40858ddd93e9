package valmeno

/** Links a patient to a partner with the patient's code (ValmeNoManagerImpl). */
interface ValmeNoManager
