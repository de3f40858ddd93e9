package co.torravel.mivemex.cynodex.ui.intent

/** What the "find a professional" page (ProfessionalCynoDexFragment) asks for: its find button (miridor.MiriDor). */
interface ProfessionalCynoDexIntent
