package app.sydafen

private suspend fun SydaFenManagerImpl.getCodenamesOfExpertiseIds(fieldOfExpertiseIds: List<Int>) = tagNameDao.getTagNamesByIds(fieldOfExpertiseIds)
