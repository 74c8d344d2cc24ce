#!/usr/bin/env python3
"""Rewrites build/not-yet-built.txt: finds the largest set of sources that compile together by compiling
everything with kotlinc + javac and dropping the files with errors until the rest compiles.
usage (from the repository root, after `mvn -B -q clean generate-sources dependency:build-classpath
-Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile`, which leaves only the AARs' classes in
target/classes): python3 build/update-not-yet-built.py
Files that stay out for good (second copies) are kept out through build/kept-out.txt.
"""
import os, re, subprocess, sys, shutil, tempfile, glob
repo=os.path.abspath(os.path.join(os.path.dirname(__file__),'..'))
m2=os.path.expanduser('~/.m2/repository/')
kcp=':'.join(glob.glob(m2+'org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/*.jar')+glob.glob(m2+'org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar')
    +glob.glob(m2+'org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/*.jar')+glob.glob(m2+'org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar')
    +glob.glob(m2+'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/*.jar')+glob.glob(m2+'org/jetbrains/intellij/deps/trove4j/*/*.jar')
    +glob.glob(m2+'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')+glob.glob(m2+'org/jetbrains/annotations/13.0/*.jar'))
cp=[x for x in open(os.path.join(repo,'target/cp.txt')).read().strip().split(':') if x.endswith('.jar')]
cp.append(os.path.join(repo,'target/classes'))
rdir=os.path.join(repo,'target/generated-sources/r')
pk=[l.strip() for l in open(os.path.join(repo,'src/aapt/r-packages.txt')) if l.strip()]+['com.rentetia.fortune']
rsrc=[]
for p in pk:
    d=os.path.join(rdir,p.replace('.','/'))
    rsrc+= [f for f in glob.glob(d+'/R*.java')]
if True:
    cands=[]
    for base in ['src/main/java','stubs/java']:
        for r,_,fs in os.walk(os.path.join(repo,base)):
            cands+= [os.path.join(r,f) for f in fs if f.endswith(('.java','.kt'))]
files=set(cands)
work=tempfile.mkdtemp(prefix='fp')
errpat=re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+)')
it=0
skipk=False
ktext={}
def run(cmd):
    r=subprocess.run(cmd,capture_output=True,text=True)
    return r.returncode, r.stdout+r.stderr
while True:
    it+=1
    kt=[f for f in files if f.endswith('.kt')]; jv=[f for f in files if f.endswith('.java')]
    kout=os.path.join(work,'kt')
    bad=set()
    if kt and not skipk:
        shutil.rmtree(kout,ignore_errors=True)
        args=os.path.join(work,'kargs'); open(args,'w').write('\n'.join(['-d',kout,'-jvm-target','17','-no-stdlib','-no-reflect','-nowarn','-Xsuppress-version-warnings','-cp',':'.join(cp)]+kt+jv+rsrc))
        rc,o=run(['java','-Xmx4g','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+args])
        for l in o.splitlines():
            m=errpat.match(l)
            f=os.path.abspath(m.group(1)) if m else None
            if m and ('error' in l or l.startswith('e:')) and f in files: bad.add(f)
        if rc!=0 and not bad:
            print(o[-3000:]); sys.exit('kotlinc failed without file errors')
    if not bad and jv:
        jout=os.path.join(work,'jv'); shutil.rmtree(jout,ignore_errors=True); os.makedirs(jout)
        args=os.path.join(work,'jargs'); open(args,'w').write('\n'.join(['-d',jout,'-nowarn','-Xmaxerrs','100000','-proc:none','-XDshould-stop.ifError=FLOW','--release','17','-encoding','UTF-8','-cp',':'.join(cp+[kout])]+jv+rsrc))
        rc,o=run(['javac','-J-Xmx3g','@'+args])
        for l in o.splitlines():
            m=errpat.match(l)
            f=os.path.abspath(m.group(1)) if m else None
            if m and ': error:' in l and f in files: bad.add(f)
        if rc!=0 and not bad:
            print(o[-3000:]); sys.exit('javac failed without file errors')
    stubbad=[b for b in bad if '/stubs/' in b]
    print(f'iter {it}: {len(files)} files, {len(bad)} failing ({len(stubbad)} in stubs)', flush=True)
    print('   ', ' '.join(sorted(os.path.relpath(b,repo) for b in bad))[:3000], flush=True)
    if not bad: break
    files-=bad
    # javac-only removals that no Kotlin file names leave kotlinc's output valid: skip it next round
    jbad=[b for b in bad if b.endswith('.java')]
    skipk=False
    if len(jbad)==len(bad):
        names=[os.path.basename(b)[:-5].split('.')[0] for b in jbad]
        if not ktext: ktext.update({f:open(f,encoding='utf-8',errors='replace').read() for f in kt})
        skipk=not any(re.search(r'\b'+re.escape(n)+r'\b',ktext[f]) for f in files if f.endswith('.kt') for n in names)
ok=set(os.path.relpath(f,repo) for f in files)
kept=[l.strip() for l in open(os.path.join(repo,'build/kept-out.txt')) if l.strip()]
out=sorted(f for f in (os.path.relpath(c,repo) for c in cands) if f.startswith('src/') and (f not in ok or any(f.startswith(k) for k in kept)))
open(os.path.join(repo,'build/not-yet-built.txt'),'w').write('\n'.join(out)+'\n')
print('compiling set:',len(ok),'not yet built:',len(out))
