package premium

/** Whether the user has bought premium (PRO) or not (STANDARD). */
enum class PlanType { STANDARD, PRO }
