#!/usr/bin/env bash
# Compile check while the tree does not build yet: javac on the given files against the whole tree
# (src/main/java, R, stubs/*), printing only the errors in those files and a count of the others.
# Needs one `mvn compile` run first (target/classpath.txt, the AAR classes, R).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
sp="src/main/java:target/generated-sources/r:$(ls -d stubs/*/ 2>/dev/null | paste -sd:)"
javac -d "$out" -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -implicit:none \
    -cp "$(cat target/classpath.txt):target/classes" -sourcepath "$sp" "$@" > "$out/log" 2>&1
python3 - "$out/log" "$@" <<'PY'
import sys, os, re
log, files = sys.argv[1], {os.path.normpath(f) for f in sys.argv[2:]}
mine, others, cur = [], 0, None
for line in open(log, encoding='utf-8', errors='replace'):
    m = re.match(r'^(\S+\.java):\d+: (error|warning)', line)
    if m:
        cur = os.path.normpath(m.group(1)) in files
        if cur: mine.append(line)
        elif m.group(2) == 'error': others += 1
    elif cur and not re.match(r'^\d+ errors?$', line):
        mine.append(line)
sys.stdout.write(''.join(mine))
print(f"-- errors in the given files: {sum(1 for l in mine if ': error:' in l)}; in other files: {others}")
PY
rm -rf "$out"
