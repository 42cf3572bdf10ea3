INSERT INTO ESD_SPACE VALUES ('main');
INSERT INTO ESD_PROJECT VALUES ('p1', 'leave'), ('p2', 'O''Brien');
INSERT INTO ESD_PROJECTVERSION VALUES ('leave');
INSERT INTO BPM_PROCESSDEF VALUES ('d1', 'Leave', 'leave', 'main'), ('d2', 'Expense', 'expense', 'main'), ('d3', 'Visit', 'O''Brien', 'other');
INSERT INTO BPM_PROCESSDEF_VERSION VALUES ('v1', 'd1', 1, 'RELEASED', 'view1', 'dom1'), ('v2', 'd1', 2, 'UNDER_REVISION', 'view1', 'dom1'),
    ('v3', 'd2', 1, 'RELEASED', 'view1', 'dom1'), ('v4', 'd3', 1, 'RELEASED', 'view1', 'dom1');
INSERT INTO BPM_PROCESSDEF_FORM VALUES ('v1', 'LEAVE'), ('v1', 'LEAVE_ITEM');
INSERT INTO DSM_TABLE VALUES ('dom1', 'LEAVE', 'leave', 'Leave'), ('dom1', 'LEAVE_ITEM', 'leaveItem', 'Leave item'),
    ('view1', 'LEAVE', 'leave', 'Leave'), ('view1', 'LEAVE_ITEM', 'leaveItem', 'Leave item');
INSERT INTO BPM_ACTIVITYINST VALUES ('a1', 'v1');
INSERT INTO BPM_FORMVALUE VALUES ('a1', 'leave', 'DAYS', '3'), ('a1', 'leave', 'REASON', 'family'), ('a1', 'leaveItem', 'ITEM_DATE', '2026-12-01');
INSERT INTO RT_ORG VALUES ('root', 'Root', NULL), ('deptA', 'Dept A', 'root'), ('teamA1', 'Team A1', 'deptA'), ('deptB', 'Dept B', 'root');
INSERT INTO RT_PERSON VALUES ('P1', 'Pat', 'teamA1', FALSE), ('P2', 'Sam', 'deptB', FALSE), ('P3', 'Kim', NULL, FALSE), ('admin', 'Admin', 'root', TRUE);
INSERT INTO BPM_ACTIVITYDEF VALUES ('ad1', 'Approve');
INSERT INTO BPM_ACTIVITYDEF_RIGHT VALUES ('ad1', 'readers', 'P1'), ('ad1', 'readers', 'P2'), ('ad1', 'readers', 'P3'), ('ad1', 'performs', 'P2');
