/*
 * Yields the placeholder only when there are no result items at all.
 */
package app.challenge.viewmodel

import app.challenge.ChallengeListItem
import app.challenge.ChallengeListItem.ResultItem

internal fun emptySeparator(before: ResultItem?, after: ResultItem?) =
  if (before == null && after == null) ChallengeListItem.PlaceholderItem
  else null
