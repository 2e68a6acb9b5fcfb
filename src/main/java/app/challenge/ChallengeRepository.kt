package app.challenge

/**
 * The main screen's access to the team challenges. HomeViewModel receives it as a constructor dependency;
 * none of the recovered code calls a member of it, so it declares none.
 */
class ChallengeRepository
