/*
 * Answers the performSelect request with one tab per PerformGroupEnums value, each built as a
 * MultiActivityTree by TabPageUtil; no workflow or org data is read.
 */
package com.ds.esd.bpm.custom.plugins.right;

import com.alibaba.fastjson.annotation.JSONField;
import com.ds.bpm.client.RouteToType;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.bpm.enums.right.PerformGroupEnums;
import com.ds.config.TreeListResultModel;
import com.ds.esd.custom.annotation.nav.NavButtonViewsViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.enums.CustomMenuItem;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.esd.util.TabPageUtil;
import com.ds.jds.core.esb.EsbUtil;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/routeto/select/")
public class NextActivityTreeService {

    @NavButtonViewsViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation(  bindMenu = CustomMenuItem.loadChild)
    @RequestMapping(value = "performSelect", method = RequestMethod.POST)
    public @ResponseBody
    TreeListResultModel<List<MultiActivityTree>> performSelect(String activityInstId, String nextActivityDefId, RouteToType action) {
        // Tabs follow the enum's declaration order, whatever the request arguments are.
        return TabPageUtil.getTabList(Arrays.asList(PerformGroupEnums.values()),MultiActivityTree.class);
    }

    /**
     * Resolves the workflow client anew from the ESB expression on each call; fastjson's
     * serialize=false keeps it out of JSON output.
     */
    @JSONField(serialize=false)
    private WorkflowClientService getClient(){
        return (WorkflowClientService)EsbUtil.parExpression("$BPMC");
    }

}
