package retry

/**
 * What the retry button of the coach's error bubble sends again (ChatInfo.retryAction): the
 * request that failed (coachui.RetryCreateChat, coachui.RetrySendMessage).
 */
interface RetryAction
