package com.fennovel.jmsmartutils.example;

import com.fennovel.jmsmartutils.controller.JMBasePresenter;
import com.fennovel.jmsmartutils.controller.JMBaseView;
import com.fennovel.jmsmartutils.system.JMSystem;

import java.util.Arrays;
import java.util.List;

public class MainPresenter extends JMBasePresenter<JMBaseView> {

    /**
     * The list's rows: the app's language and whether it uses the lunar calendar.
     */
    public List<String> getRows() {
        return Arrays.asList("Language: " + JMSystem.getLanguageType(), "Lunar setting: " + new JMSystem().isLunarSetting());
    }
}
