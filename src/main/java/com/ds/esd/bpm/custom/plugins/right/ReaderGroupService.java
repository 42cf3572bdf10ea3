/*
 * Answers the Readers request under /bpm/routeto/select/ with a single organization tree, and
 * binds that endpoint to the tree node editor menu. The tree holds people taken from the next
 * activity definition's right settings. getReaders passes straight to getOrgTree, which gets the
 * definition from the workflow client of getClient and looks up the top org. It then picks the
 * person list named by performGroup and joins it with the orgs that getAllOrg and addOrg gather.
 * Despite the endpoint name, performGroup may select the performs or insteadSigns list as well.
 */
package com.ds.esd.bpm.custom.plugins.right;

import com.alibaba.fastjson.annotation.JSONField;
import com.ds.bpm.client.ActivityDef;
import com.ds.bpm.client.ActivityDefRight;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.bpm.enums.right.PerformGroupEnums;
import com.ds.config.ErrorTreeListResultModel;
import com.ds.config.TreeListResultModel;
import com.ds.esd.custom.annotation.TreeViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.enums.CustomMenuItem;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.jds.core.esb.EsbUtil;
import com.ds.org.Org;
import com.ds.org.OrgNotFoundException;
import com.ds.org.Person;
import com.ds.server.OrgManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/routeto/select/")
public class ReaderGroupService {

    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation(bindMenu = CustomMenuItem.treeNodeEditor)
    @RequestMapping(method = RequestMethod.POST, value = "Readers")
    @ResponseBody
    public TreeListResultModel<List<PerformOrgTree>>  getReaders(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId) {
      return getOrgTree(activityInstId,  nextActivityDefId,  performGroup,topOrgId);
    }

    /**
     * Errors are printed and answered with an error model holding their message. These include a
     * null performGroup, which throws on the switch.
     */
    private TreeListResultModel<List<PerformOrgTree>> getOrgTree(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup,String topOrgId){
        TreeListResultModel<List<PerformOrgTree>> orgTreeResultModule = new TreeListResultModel<>();
        List<PerformOrgTree> activityTrees = new ArrayList<>();
        ActivityDef activityDef = null;
        try {
            activityDef = getClient().getActivityDef(nextActivityDefId);
            ActivityDefRight activityDefRight = activityDef.getRightAttribute();
            List<Person> personList = new ArrayList<>();
            Org topOrg=getTopOrg(topOrgId);
            // A value outside the three cases keeps the empty list, so the tree shows only the top
            // org.
            switch (performGroup)
            {
                case readers:
                    personList = activityDefRight.getReaderPersons();
                    break;
                case performs:
                    personList = activityDefRight.getPerFormPersons();
                    break;
                case insteadSigns:
                    personList = activityDefRight.getInsteadSignPersons();
                    break;
            }
            // personList must not be null here, since getAllOrg calls size() on it; a null list
            // throws and is turned into the error model.
            PerformOrgTree orgTree = new PerformOrgTree(topOrg, personList,getAllOrg(personList,topOrgId),true,null);
            activityTrees.add(orgTree);
            orgTreeResultModule.setData(activityTrees);
        } catch (Exception e) {
            ErrorTreeListResultModel<List<PerformOrgTree>> error = new ErrorTreeListResultModel<>();
            error.setErrdes(e.getMessage());
            orgTreeResultModule = error;
            e.printStackTrace();
        }

        return  orgTreeResultModule;

    }

    /**
     * Returns each person's orgs and their ancestors once each, in HashMap order. Example with a
     * null topOrgId: two people are in orgs X and Z, which share parent Y under root W. X adds X,
     * Y and W, then Z adds only Z because Y is already stored, so four orgs result.
     */
    private  List<Org> getAllOrg(List<Person> personList,String topOrgId) {
        Map<String, Org> orgMap = new HashMap<>();
        List<Org> allOrgs=new ArrayList<Org>();
        for (int i = 0; i < personList.size(); i++) {
            Person person = personList.get(i);
            List<Org> orgs = person.getOrgList();
            if (orgs != null) {
                for (Org org : orgs) {
                    // Skips an org already stored as an earlier person's org or as an ancestor of
                    // one.
                    if (orgMap.containsKey(org.getOrgId())) {
                        continue;
                    }
                    addOrg(orgMap, org,topOrgId);
                }
            }
        }
        allOrgs.addAll(orgMap.values());
        return allOrgs;
    }


    @JSONField(serialize = false)
    private Org getTopOrg(String topOrgId) throws OrgNotFoundException {
        return OrgManagerFactory.getOrgManager().getOrgByID(topOrgId);

    }

    // Adds the org and its ancestors; at the top org only its direct parent is added.
    private Map<String,Org> addOrg(Map<String,Org> map, Org org,String topOrgId) {
        if (org != null) {
            map.put(org.getOrgId(), org);
            Org parent = org.getParent();
            if (parent != null) {
                // At the top org the parent is stored but not climbed, so the result stops one
                // level above the top org.
                if (topOrgId != null&&org.getOrgId().equals(topOrgId)) {
                    map.put(parent.getOrgId(), parent);
                } else {
                    // A parent already in the map is not climbed again; this ends the recursion
                    // and avoids repeated walks over shared ancestors.
                    if (!map.containsKey(parent.getOrgId())) {
                        addOrg(map, parent,topOrgId);
                    }
                }
            }
        }
        return map;
    }

    @JSONField(serialize = false)
    public WorkflowClientService getClient() {
        // Resolved on every call from the ESB expression "$BPMC"; with serialize = false, fastjson
        // does not treat this getter as a property.
        return (WorkflowClientService) EsbUtil.parExpression("$BPMC");
    }

}
