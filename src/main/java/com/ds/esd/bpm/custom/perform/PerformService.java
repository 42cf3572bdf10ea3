/*
 * Serves the form side of handling a workflow activity. display reads the table names from the
 * activity's process form definition and turns their table proxies into tabs. getForm builds the
 * UI components of one such table, filled with the activity's stored form values. Both methods
 * resolve the activity instance through getClient and then read attributes from its process
 * definition version. Neither method throws to the caller: JDS errors are caught and returned as
 * an ErrorListResultModel carrying the exception message.
 */
package com.ds.esd.bpm.custom.perform;

import com.ds.bpm.client.ActivityInst;
import com.ds.bpm.client.ProcessDefForm;
import com.ds.bpm.client.ProcessDefVersion;
import com.ds.bpm.client.RouteToType;
import com.ds.bpm.client.data.DataMap;
import com.ds.bpm.engine.BPMException;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.common.JDSException;
import com.ds.common.database.dao.DBMap;
import com.ds.config.ErrorListResultModel;
import com.ds.config.ListResultModel;
import com.ds.enums.db.MethodChinaName;
import com.ds.esd.client.ESDFacrory;
import com.ds.esd.client.ProjectVersion;
import com.ds.esd.custom.annotation.nav.NavTabsViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.api.enums.RequestPathEnum;
import com.ds.esd.custom.api.enums.ResponsePathEnum;
import com.ds.esd.custom.enums.CustomMenuItem;
import com.ds.esd.custom.module.annotation.DynLoadAnnotation;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.esd.custom.toolbar.bpm.RouteCustomMenu;
import com.ds.esd.dsm.DSMFactory;
import com.ds.esd.dsm.repository.database.proxy.DSMTableProxy;
import com.ds.esd.tool.module.EUModule;
import com.ds.esd.tool.ui.component.Component;
import com.ds.esd.util.TabPageUtil;
import com.ds.jds.core.esb.EsbUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/custom/")
@MethodChinaName(cname = "流程流转", imageClass = "bpmfont bpmqidonggongzuoliu")
public class PerformService {

    @DynLoadAnnotation
    @ModuleAnnotation(caption = "装载表单", cache = false)
    @APIEventAnnotation(bindMenu = CustomMenuItem.tabEditor)
    @RequestMapping(method = RequestMethod.POST, value = "FormData")
    @ResponseBody
    public ListResultModel<List<Component>> getForm(String activityInstId, String processInstId, String tableName) {
        // This stays an empty list model when activityInstId is null, so a request without an
        // activity gets no components and no error.
        ListResultModel<List<Component>> formModule = new ListResultModel<>();
        try {
            if (activityInstId != null) {
                ActivityInst activityInst = this.getClient().getActivityInst(activityInstId);
                ProcessDefVersion processDefVersion = activityInst.getProcessDefVersion();
                // The process definition's classification is used as the project version name when
                // looking up the ESD project version.
                ProjectVersion version = ESDFacrory.getESDClient().getProjectVersionByName(processDefVersion.getClassification());
                // The same viewInstId attribute scopes both the table proxy lookup and the module
                // creation below.
                String viewInstId = processDefVersion.getAttribute("viewInstId");
                DSMTableProxy proxy = DSMFactory.getInstance().getRepositoryManager().getTableProxyByName(tableName, viewInstId);
                DataMap map = activityInst.getFormValues();
                // Form values are keyed by the proxy's field name; this table's entry is cast to
                // DBMap and becomes the data that fills the generated module.
                DBMap dbMap = (DBMap) map.get(proxy.getFieldName());
                EUModule tableModule = ESDFacrory.getESDClient().createTableModule(version.getVersionName(), tableName, dbMap, viewInstId);
                tableModule.getComponent().getTopComponentBox().setAlias(tableName);
                // Only the module's top-level components are returned as the response data, not
                // the module itself.
                formModule.setData(tableModule.getComponent().getTopComponents(true));
            }
            return formModule;
        } catch (JDSException e) {
            // On failure the partly built model is replaced by an error model, so the client
            // receives the exception message in errdes.
            ErrorListResultModel<List<Component>> error = new ErrorListResultModel<>();
            error.setErrdes(e.getMessage());
            formModule = error;
            e.printStackTrace();

        }
        return formModule;
    }


    @DynLoadAnnotation
    @ModuleAnnotation(caption = "办理", dynLoad = true, name = "table")
    @APIEventAnnotation(customRequestData = RequestPathEnum.ctx, customResponseData = ResponsePathEnum.form, bindMenu = CustomMenuItem.editor)
    @NavTabsViewAnnotation
    @RouteCustomMenu(routeType = RouteToType.Reload)
    @RequestMapping(method = RequestMethod.POST, value = "Display")
    @ResponseBody
    public ListResultModel<List<FormTabs>> display(String activityInstId, String processInstId) {
        ListResultModel<List<FormTabs>> result = new ListResultModel<>();
        // The list is created outside the branch, so a null activityInstId still reaches
        // getTabList with an empty list.
        List<DSMTableProxy> tableProxyList = new ArrayList<>();
        try {
            if (activityInstId != null) {
                ActivityInst activityInst = this.getClient().getActivityInst(activityInstId);
                ProcessDefVersion processDefVersion = activityInst.getProcessDefVersion();
                // Unlike getForm, proxies here are looked up by the version's domainId attribute
                // rather than by viewInstId.
                String domainId = processDefVersion.getAttribute("domainId");
                ProcessDefForm formDef = processDefVersion.getFormDef();
                List<String> tableNames = formDef.getTableNames();
                // One proxy is added per table name, in the order getTableNames returns them, and
                // that order is what getTabList receives.
                for (String tableName : tableNames) {
                    DSMTableProxy proxy = DSMFactory.getInstance().getRepositoryManager().getTableProxyByName(tableName, domainId);
                    tableProxyList.add(proxy);
                }
            }
            // TabPageUtil builds the tab list from the proxies with FormTabs as the tab type,
            // replacing the empty result created above.
            result = TabPageUtil.getTabList(tableProxyList, FormTabs.class);
        } catch (BPMException e) {
            ErrorListResultModel<List<FormTabs>> error = new ErrorListResultModel<>();
            error.setErrdes(e.getMessage());
            result = error;
            e.printStackTrace();
        } catch (JDSException e) {
            ErrorListResultModel<List<FormTabs>> error = new ErrorListResultModel<>();
            error.setErrdes(e.getMessage());
            result = error;
            e.printStackTrace();
        }


        return result;

    }


    /**
     * The client is resolved from the $BPMC expression on every call rather than stored in a
     * field.
     */
    public WorkflowClientService getClient() {
        return (WorkflowClientService) EsbUtil.parExpression("$BPMC");
    }

}
