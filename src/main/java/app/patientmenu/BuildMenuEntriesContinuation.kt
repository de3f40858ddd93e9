package app.patientmenu
