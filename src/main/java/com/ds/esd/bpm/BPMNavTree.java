/*
 * Exposes a POST endpoint at /bpm/Index that returns a new, empty ResultModel typed to
 * WorkListService. The annotations register it as an auto-run navigation tree module on the index
 * menu, captioned 流程样例.
 */
package com.ds.esd.bpm;

import com.ds.config.ResultModel;
import com.ds.enums.db.MethodChinaName;
import com.ds.esd.bpm.worklist.WorkListService;
import com.ds.esd.custom.annotation.nav.NavTreeViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.enums.CustomMenuItem;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/")
public class BPMNavTree {

    @RequestMapping(method = RequestMethod.POST, value = {"Index"})
    @MethodChinaName(cname = "流程样例")
    @ModuleAnnotation(caption = "流程样例", imageClass = "spafont spa-icon-settingprj")
    @APIEventAnnotation(autoRun = true, bindMenu = CustomMenuItem.index)
    @NavTreeViewAnnotation
    @ResponseBody
    public ResultModel<WorkListService> getBPMNav() {
        // Nothing is filled in, so the response is a freshly built model with no data set.
        return new ResultModel<WorkListService>();
    }

}
