package app.sydafen

private suspend fun SydaFenManagerImpl.getCodenamesOfLanguageIds(languageIds: List<Int>) = ingredientDao.getNamesByIds(languageIds)
