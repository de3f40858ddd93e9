package co.torravel.mivemex.reviewquestion.data.network

import lj.f_2
import lj.k_2
import lj.s_2
import xh.q_2

interface ReviewQuestionsService {

    @f_2(PUBLIC_API_REVIEW_QUESTIONS)
    @k_2("Accept: application/json")
    fun index(@s_2("patient") patient: Long): q_2<ReviewQuestionsResponse>

    companion object {

        private const val PUBLIC_API_REVIEW_QUESTIONS = "/v2/patients/{patient}/review_questions"
    }
}
