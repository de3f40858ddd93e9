package app.database.dao

import app.data.entity.RecipeComponentChoiceEntity

interface RecipeComponentChoiceDao2 :
    BaseDao<RecipeComponentChoiceEntity>
