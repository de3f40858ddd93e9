package auth.ui.state

/**
 * The company departments a patient picks from in sign-up; code is the department id that the
 * saved sign-up state carries (Department.FromList.id). OTHER is the free-text choice.
 */
enum class CompanyDepartment(val code: Int) {
    DEPARTMENT_1(1),
    DEPARTMENT_2(2),
    DEPARTMENT_3(3),
    DEPARTMENT_4(4),
    DEPARTMENT_5(5),
    DEPARTMENT_6(6),
    DEPARTMENT_7(7),
    DEPARTMENT_8(8),
    DEPARTMENT_9(9),
    DEPARTMENT_10(10),
    DEPARTMENT_11(11),
    DEPARTMENT_12(12),
    DEPARTMENT_13(13),
    DEPARTMENT_14(14),
    DEPARTMENT_15(15),
    DEPARTMENT_16(16),
    DEPARTMENT_17(17),
    DEPARTMENT_18(18),
    DEPARTMENT_19(19),
    DEPARTMENT_20(20),
    DEPARTMENT_21(21),
    OTHER(22)
}
