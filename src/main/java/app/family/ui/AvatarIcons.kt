package app.family.ui

import co.torravel.mivemex.enums.Gender

/**
 * The icons of the family's member slots, one table per slot (FamilyMemberAvatars wraps the slot
 * index into the list): each gender's avatar icon, the same for every slot.
 */
internal fun AvatarIcons(): List<Map<Gender, Int>> = listOf(Gender.values().associateWith { it.iconResId })
