/*
 * Contract with one method that takes a QuestionBankActivity for injection.
 */
package com.lorriro.tiku.component;

import com.lorriro.tiku.mvp.view.activity.exercise.QuestionBankActivity;

public interface QuestionBankComponent {
    void inject(QuestionBankActivity activity);
}
